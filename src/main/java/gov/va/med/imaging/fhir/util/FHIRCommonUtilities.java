/*
 * Looks up a person id by sending a GET to <server>/Patient?identifier=<icn> and reading
 * entry[0].resource.id from the JSON reply.
 */
package gov.va.med.imaging.fhir.util;

import gov.va.med.imaging.cm.configuration.FHIRConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.fhir.proxy.CernerFHIRPersonId;
import gov.va.med.imaging.proxy.services.ProxyService;

import org.json.JSONObject;

public class FHIRCommonUtilities
{
	public static CernerFHIRPersonId getCernerPersonId(FHIRConfiguration fhirConfiguration, String icn) 
	throws MethodException, ConnectionException
	{
		String bundle = new ProxyService(fhirConfiguration.getFhirServerUrl() + "/Patient?identifier=" + icn).get();
		// A reply of {"entry":[{"resource":{"id":"7001"}}]} yields 7001. An empty or absent entry
		// array makes org.json throw JSONException, and only the first match is used.
		return new CernerFHIRPersonId(new JSONObject(bundle).getJSONArray("entry")
				.getJSONObject(0).getJSONObject("resource").getString("id"));
	}
}
