/*
 * Calls methods by name through Plugin.invoke: on the plugin itself with explicit parameter types,
 * on another object with no arguments or with explicit types, and by a name that matches nothing,
 * which gives null.
 */
package com.velvonex.base.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.velvonex.plugin.gdt.GDTPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginReflectApiTest {

    @Test
    public void aPluginCallsItsOwnOrAnotherObjectsMethodByName() {
        Plugin plugin = new GDTPlugin();
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("100", plugin.invoke("readMeta", new Class[]{Context.class, String.class},
                new Object[]{context, "GDT_RATE"}));
        // The int[] class must be given exactly for the lookup to find the method; -1 is
        // PackageManager.PERMISSION_DENIED, so the answer is false.
        assertEquals(false, plugin.invoke("hasAllPermissionsGranted", new Class[]{int[].class},
                new Object[]{new int[]{-1}}));
        assertEquals("ba", plugin.invoke(new StringBuilder("ab"), "reverse").toString());
        assertEquals("B", plugin.invoke("b", "toUpperCase", new Class[0], new Object[0]));
        assertNull(plugin.invoke("missing"));
    }
}
