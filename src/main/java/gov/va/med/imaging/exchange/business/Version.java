/*
 * Compares dotted numeric versions part by part, so 1.10 follows 1.9 and 1.0 precedes 1.0.1.
 */
package gov.va.med.imaging.exchange.business;

import java.util.Arrays;

public class Version
implements Comparable<Version>
{
	private final int[] parts;

	public Version(String version)
	{
		// A non-numeric part such as "2.0b" throws NumberFormatException.
		parts = Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
	}

	@Override
	public int compareTo(Version other)
	{
		return Integer.signum(Arrays.compare(parts, other.parts));
	}
}
