/*
 * Immutable pair of an artifact name and a version string, such as those parsed from a CAMM
 * version reply.
 */
package gov.va.med.imaging.cm;

public class DataSourceProviderVersion
{
	private final String artifactName;
	private final String version;

	public DataSourceProviderVersion(String artifactName, String version, String buildDate)
	{
		this.artifactName = artifactName;
		this.version = version;
	}

	public String getArtifactName()
	{
		return artifactName;
	}

	public String getVersion()
	{
		return version;
	}
}
