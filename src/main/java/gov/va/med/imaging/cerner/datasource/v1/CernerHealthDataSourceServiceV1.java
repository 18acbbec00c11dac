/*
 * Fetches the CAMM health text by sending a GET to the first health-type proxy service that
 * CernerProxyUtilities.getProxyServices returns for the configuration.
 */
package gov.va.med.imaging.cerner.datasource.v1;

import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.proxy.CernerProxyUtilities;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.proxy.services.ProxyServiceType;

public class CernerHealthDataSourceServiceV1
{
	public CernerHealthDataSourceServiceV1(ResolvedArtifactSource resolvedArtifactSource, String protocol)
	{
	}

	public String getCammHealth(CMDataSourceConfiguration configuration) 
	throws MethodException, ConnectionException
	{
		// Only element 0 of the returned list is queried, and its reply body comes back as the raw
		// string with no parsing here.
		return CernerProxyUtilities.getProxyServices(configuration, null, null, null, 
				ProxyServiceType.health).get(0).get();
	}
}
