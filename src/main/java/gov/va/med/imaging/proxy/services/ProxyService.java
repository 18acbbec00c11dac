/*
 * Performs one HTTP GET on a fixed URL per call and returns the body as text. I/O failures become
 * ConnectionException and non-200 replies become MethodException.
 */
package gov.va.med.imaging.proxy.services;

import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProxyService
{
	private final String connectionURL;

	public ProxyService(String connectionURL)
	{
		this.connectionURL = connectionURL;
	}

	public String get() 
	throws MethodException, ConnectionException
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(connectionURL).openConnection();
			// getResponseCode opens the connection; the MethodException is not an IOException, so
			// the catch below lets it through.
			if(connection.getResponseCode() != 200)
				throw new MethodException(connectionURL + " answered " + connection.getResponseCode());
			// The bytes are decoded with the platform default charset.
			return new String(connection.getInputStream().readAllBytes());
		}
		catch(IOException iox)
		{
			throw new ConnectionException(iox.toString());
		}
	}
}
