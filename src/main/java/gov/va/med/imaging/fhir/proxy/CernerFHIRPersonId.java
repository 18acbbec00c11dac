/*
 * Immutable wrapper for the person id taken from a FHIR Patient search.
 */
package gov.va.med.imaging.fhir.proxy;

public class CernerFHIRPersonId
{
	private final String cernerPersonId;

	public CernerFHIRPersonId(String cernerPersonId)
	{
		this.cernerPersonId = cernerPersonId;
	}

	public String getCernerPersonId()
	{
		return cernerPersonId;
	}
}
