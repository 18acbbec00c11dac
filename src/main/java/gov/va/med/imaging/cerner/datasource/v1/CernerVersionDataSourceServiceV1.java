/*
 * Asks the first version-type proxy service for the CAMM version reply and splits it into an
 * artifact name and a version.
 */
package gov.va.med.imaging.cerner.datasource.v1;

import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.proxy.CernerProxyUtilities;
import gov.va.med.imaging.cm.DataSourceProviderVersion;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.proxy.services.ProxyServiceType;

public class CernerVersionDataSourceServiceV1
{
	public CernerVersionDataSourceServiceV1(ResolvedArtifactSource resolvedArtifactSource, String protocol)
	{
	}

	public DataSourceProviderVersion getCammVersion(CMDataSourceConfiguration configuration) 
	throws MethodException, ConnectionException
	{
		// The body is trimmed, then split on runs of whitespace, so "CAMM 2.0\n" gives ["CAMM",
		// "2.0"]; any further tokens are ignored.
		String[] answer = CernerProxyUtilities.getProxyServices(configuration, null, null, null, 
				ProxyServiceType.version).get(0).get().trim().split("\\s+");
		// A reply with fewer than two tokens, an empty one included, throws
		// ArrayIndexOutOfBoundsException here; no build date is passed.
		return new DataSourceProviderVersion(answer[0], answer[1], null);
	}
}
