/*
 * Checks by reflection that each id field in R's nested classes has top byte 0x7f, a type byte set
 * per class and a value that never repeats.
 */
package com.brilatia.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreInTheAppPackageTypedByClassAndUnique() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field sets the class's type byte, so 0x7f020005 gives 0x02, and
                    // later fields must match it.
                    type = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type", types.add(type));
                }
                assertEquals(name, type.intValue(), (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Classes without fields add no type, so this counts only non-empty classes.
        assertEquals(6, types.size());
    }
}
