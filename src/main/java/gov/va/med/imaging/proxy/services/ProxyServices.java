/*
 * An ArrayList of ProxyService with no members of its own.
 */
package gov.va.med.imaging.proxy.services;

import java.util.ArrayList;

public class ProxyServices
extends ArrayList<ProxyService>
{
}
