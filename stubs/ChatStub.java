// Stand-in for an OpenAI-style chat completions server, for runs and tests on this machine only.
// JDK only. Start: java stubs/ChatStub.java [port]   (default 8091), then run the app with
// -Dplantcare.openai.url=http://127.0.0.1:<port>/v1. It answers POST /v1/chat/completions with a
// reply built from the last message of the request; any other path gets 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers chat completion requests on loopback with canned watering advice that quotes the last
 * content string of the raw body, which readString unescapes and escape re-encodes into the reply.
 */
public class ChatStub {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ChatStub::handle);
        server.start();
        System.out.println("ChatStub listening on port " + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int at = body.lastIndexOf("\"content\":\"");
        if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().equals("/v1/chat/completions") || at < 0) {
            send(ex, 404, "{\"error\":{\"message\":\"not found\"}}");
            return;
        }
        String question = readString(body, at + "\"content\":\"".length()).trim();
        String reply = "Стенд получил вопрос «" + question + "» (" + question.split("\\s+").length
                + " сл.). Совет: поливайте, когда подсохнет верхний слой почвы.";
        // Unlike the OpenAI API, the answer lacks id, model and usage, and the request's model,
        // key and stream flag are ignored.
        send(ex, 200, "{\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\""
                + escape(reply) + "\"},\"finish_reason\":\"stop\"}]}");
    }

    /** The JSON string literal that starts at from, unescaped. */
    static String readString(String s, int from) {
        StringBuilder out = new StringBuilder();
        for (int i = from; i < s.length() && s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 't': c = '\t'; break;
                    case 'r': c = '\r'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u': c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; break;
                    default: break; // \" \\ \/
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
