/*
 * Empty type; in this code it only appears as a constructor argument.
 */
package gov.va.med.imaging.artifactsource;

public class ResolvedArtifactSource
{
}
