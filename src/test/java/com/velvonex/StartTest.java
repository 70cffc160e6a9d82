/*
 * Checks what starting the harness's application leaves behind: an SdkApplication, a JuHeProject
 * under "project", a YSDK channel with its bean, a finished init and ready shared preferences,
 * with nothing logged under "velvonex" and one GDT init. The second test reads the game, channel
 * and package ids through ChannelApi.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velvonex.common.parse.channel.ChannelManager;
import com.velvonex.common.parse.init.InitManager;
import com.velvonex.common.parse.project.ProjectManager;
import com.velvonex.common.utils.SharedPreferencesHelper;
import com.velvonex.junhaisdkapi.api.ChannelApi;
import com.velvonex.junhaisdkapi.api.SdkApplication;
import com.velvonex.project.JuHeProject;
import com.velvonex.ysdk.YSDKChannelAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends SdkHarness {

    @Test
    public void theApplicationStartsTheProjectTheChannelAndThePlugins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SdkApplication);
        assertTrue(ProjectManager.getInstance().getProject("project") instanceof JuHeProject);
        assertTrue(ChannelManager.getInstance().getChannel() instanceof YSDKChannelAPI);
        assertNotNull(ChannelManager.getInstance().getChannel().channelBean);
        assertTrue(InitManager.getInstance().getInitState());
        assertNotNull(SharedPreferencesHelper.sharedPreferences);
        assertTrue(logs("velvonex").isEmpty());
        // The GDTAction stub logs "init <actionSetId> <secretKey>", so these two checks require
        // exactly one GDT init at startup, with those two values, and no other GDT action.
        assertEquals(1, logs("GDTAction").size());
        assertEquals("init 1110001 gdt0secret0key", logs("GDTAction").get(0));
    }

    @Test
    public void idsComeFromTheManifest() {
        ChannelApi api = ChannelApi.getInstance();
        assertEquals("1001", api.getGameId(activity));
        assertEquals("2002", api.getChannelId(activity));
        assertEquals("3003", api.getPackageId(activity));
    }
}
