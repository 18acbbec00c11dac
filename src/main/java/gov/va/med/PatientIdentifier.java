/*
 * Immutable holder for one patient identifier string, set at construction.
 */
package gov.va.med;

public class PatientIdentifier
{
	private final String value;

	public PatientIdentifier(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
