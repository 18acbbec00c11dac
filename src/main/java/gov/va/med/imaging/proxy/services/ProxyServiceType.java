/*
 * The lowercase names are joined into URL paths, as in /health.
 */
package gov.va.med.imaging.proxy.services;

public enum ProxyServiceType
{
	version, health, ping
}
