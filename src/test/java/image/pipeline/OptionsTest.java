/*
 * Checks the Options contract through its public calls: get falls back to an option's default only
 * while the option is unset, an explicitly set null is kept and returned, and updateDigest passes
 * each set option's key bytes and value to that option's updater in the order they were set.
 * Equality and hash follow the set entries, and an option left unset differs from one set to its
 * default or to null.
 */
package image.pipeline;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private static final Option<Integer> SIZE = Option.of("size", 7);

	@Test
	public void getReturnsSetValueThenNullThenDefault() {
		Options options = new Options();
		assertEquals(Integer.valueOf(7), options.get(SIZE));
		assertEquals(Integer.valueOf(3), options.set(SIZE, 3).get(SIZE));
		// Setting null does not restore the default; get returns the stored null.
		assertNull(options.set(SIZE, null).get(SIZE));
	}

	@Test
	public void digestFeedsEachSetOptionsKeyBytesAndValueToItsUpdater() throws Exception {
		List<String> calls = new ArrayList<>();
		Option.Updater<String> recorder =
				(keyBytes, value, digest) -> calls.add(new String(keyBytes, Key.CHARSET) + "=" + value);
		Option<String> a = new Option<>("a", "defaultA", recorder);
		Option<String> b = new Option<>("b", "defaultB", recorder);
		Option<String> unset = new Option<>("c", "defaultC", recorder);
		// SIZE uses the updater that Option.of supplies rather than the recorder, so it adds
		// nothing to calls.
		Options options = new Options().set(a, "x").set(b, null).set(SIZE, 1);
		options.updateDigest(MessageDigest.getInstance("SHA-256"));
		// The unset option never reaches its updater, while b's null value is still passed on.
		assertEquals(Arrays.asList("a=x", "b=null"), calls);
		assertEquals("defaultC", options.get(unset));
	}

	@Test
	public void equalsAndHashCodeFollowSetValues() {
		Options one = new Options().set(SIZE, 3);
		Options two = new Options().set(SIZE, 3);
		assertEquals(one, two);
		int oldHash = two.hashCode();
		assertEquals(one.hashCode(), oldHash);
		two.set(SIZE, 4);
		assertNotEquals(one, two);
		assertNotEquals(oldHash, two.hashCode());
		Options copy = new Options();
		// putAll copies the set entries, so the copy both equals two and has the same hash.
		copy.putAll(two);
		assertEquals(two, copy);
		assertEquals(two.hashCode(), copy.hashCode());
		// Setting the default value or null still differs from leaving the option unset.
		assertNotEquals(new Options(), new Options().set(SIZE, 7));
		assertNotEquals(new Options(), new Options().set(SIZE, null));
		assertEquals(new Options().set(SIZE, null), new Options().set(SIZE, null));
	}

	@Test(expected = IllegalArgumentException.class)
	public void optionRefusesAnEmptyKey() {
		Option.of("", 1);
	}
}
