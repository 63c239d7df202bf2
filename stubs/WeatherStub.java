// Stand-in for a wttr.in-style weather service, for runs and tests on this machine only. JDK only.
// Start: java stubs/WeatherStub.java [port]   (default 8092), then run the app with
// -Dplantcare.weather.url=http://127.0.0.1:<port>. It answers GET /<city>?format=j1 with figures
// derived from the city's name, so each city keeps its own weather; no city gets 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Serves weather on loopback for any non-empty city path, with the figures fixed by a hash of the
 * lowercased name.
 */
public class WeatherStub {
    static final String[] CONDITIONS = {"Ясно", "Переменная облачность", "Пасмурно", "Дождь", "Снег"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherStub::handle);
        server.start();
        System.out.println("WeatherStub listening on port " + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String city = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), StandardCharsets.UTF_8).trim();
        String json;
        int status = 200;
        if (city.isEmpty()) {
            status = 404;
            json = "{\"error\":\"Unknown location\"}";
        } else {
            int h = city.toLowerCase().hashCode() & 0x7fffffff;
            // Unlike wttr.in, only current_condition and nearest_area are filled, and the format
            // query is ignored.
            json = "{\"current_condition\":[{\"temp_C\":\"" + (h % 45 - 15) + "\",\"humidity\":\"" + (20 + h / 7 % 80)
                    + "\",\"weatherDesc\":[{\"value\":\"" + CONDITIONS[h / 13 % CONDITIONS.length] + "\"}]}],"
                    + "\"nearest_area\":[{\"areaName\":[{\"value\":\"" + city.replace("\"", "") + "\"}]}]}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
