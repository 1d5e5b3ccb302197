/*
 * Reads every public field of each nested resource class by reflection, checking that all share
 * the top byte, each class has its own upper 16 bits, and no value repeats.
 */
package velrario.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreReadAtTheirValuesAndFollowTheRule() throws Exception {
        // Exact values pin the generated numbering.
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(0x7f080116, R.id.swipeRefreshLayout);
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                assertEquals(c.getSimpleName() + "." + f.getName(), 0x7f, id >>> 24);
                if (type == null) {
                    // The first field sets the class's upper half, e.g. 0x7f0b001c gives 0x7f0b.
                    type = id >>> 16;
                    assertTrue("type byte shared: " + c.getSimpleName(), types.add(type));
                }
                assertEquals(c.getSimpleName() + "." + f.getName(), (int) type, id >>> 16);
                assertTrue("id taken twice: " + f.getName(), ids.add(id));
            }
        }
        // Nested classes without fields add nothing to types.
        assertEquals(10, types.size());
    }
}
