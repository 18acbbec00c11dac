/*
 * Checked exception that ProxyService throws when the server answers other than 200.
 */
package gov.va.med.imaging.core.interfaces.exceptions;

public class MethodException
extends Exception
{
	public MethodException(String message)
	{
		super(message);
	}
}
