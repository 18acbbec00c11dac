/*
 * Holds the CAMM connection and expectation settings, parsing the service address once into a URI
 * whose scheme, host and port the getters read.
 */
package gov.va.med.imaging.cm.configuration;

import java.net.URI;

public class CMDataSourceConfiguration
{
	private final URI cammService;
	private final String cernerSiteNumber;
	private final String cammExpectedArtifactName;
	private final String cammExpectedVersion;

	public CMDataSourceConfiguration(String cammService, String cernerSiteNumber, 
			String cammExpectedArtifactName, String cammExpectedVersion)
	{
		this.cammService = URI.create(cammService);
		this.cernerSiteNumber = cernerSiteNumber;
		this.cammExpectedArtifactName = cammExpectedArtifactName;
		this.cammExpectedVersion = cammExpectedVersion;
	}

	public String getCammProtocol()
	{
		return cammService.getScheme();
	}

	public String getCammServiceHost()
	{
		return cammService.getHost();
	}

	public int getCammServicePort()
	{
		return cammService.getPort();
	}

	public String getCernerSiteNumber()
	{
		return cernerSiteNumber;
	}

	public String getCammExpectedArtifactName()
	{
		return cammExpectedArtifactName;
	}

	public String getCammExpectedVersion()
	{
		return cammExpectedVersion;
	}
}
