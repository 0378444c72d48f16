/*
 * Checks by reflection that each class nested in R holds only int ids whose top byte is 0x7f, with
 * no id repeated and one type byte per class, unshared, seven in all.
 */
package com.valvivo.micropolis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdIsUniqueInTheAppSpaceWithOneTypeByteForEachClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytesOfThisClass = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertTrue(field + " is not an app id", id >>> 24 == 0x7f);
                assertTrue(field + " repeats an id", ids.add(id));
                // Shift binds tighter than &, so 0x7f020001 gives type byte 0x02.
                typeBytesOfThisClass.add(id >>> 16 & 0xff);
            }
            assertTrue(type + " mixes type bytes", typeBytesOfThisClass.size() == 1);
            // With one element, addAll returns false only if another class already took that byte.
            assertTrue(type + " shares a type byte", typeBytes.addAll(typeBytesOfThisClass));
        }
        assertEquals(7, typeBytes.size());
    }
}
