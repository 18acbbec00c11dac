/*
 * Checked exception that ProxyService throws when an I/O failure stops a request.
 */
package gov.va.med.imaging.core.interfaces.exceptions;

public class ConnectionException
extends Exception
{
	public ConnectionException(String message)
	{
		super(message);
	}
}
