// Stand-in for a Cerner site's CAMM server and FHIR server, for trying and testing this library.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public class CernerStandIn
{
	public static void main(String[] args) throws Exception
	{
		Map<String, String> persons = new HashMap<>();
		for(int i = 3; i < args.length; i++)
			persons.put(args[i].split("=")[0], args[i].split("=")[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", x ->
		{
			String id = persons.get(String.valueOf(x.getRequestURI().getQuery()).replace("identifier=", ""));
			byte[] body = (switch(x.getRequestURI().getPath())
			{
				case "/version" -> args[1] + " " + args[2];
				case "/health" -> "UP, " + persons.size() + " patients";
				case "/ping" -> "pong " + Instant.now();
				// Unlike FHIR, which omits empty arrays and names resourceType Bundle, this
				// returns a bare {"entry":[]} when nothing matches.
				default -> "{\"entry\":[" + (id == null ? "" : "{\"resource\":{\"id\":\"" + id + "\"}}") + "]}";
			}).getBytes();
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
	}
}
