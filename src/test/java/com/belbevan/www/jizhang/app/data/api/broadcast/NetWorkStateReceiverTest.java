/*
 * Drives the app's connectivity receiver through faked networks. The broadcast sent while no
 * network is left shows a warning toast with a custom view and does not reload. The broadcast sent
 * after a connected Wi-Fi network is added reloads a SystemMsgActivity sitting on its error view,
 * without a toast.
 */
package com.belbevan.www.jizhang.app.data.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.ui.SystemMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    @Test
    public void losingTheNetworkWarnsAndItsReturnReloadsPagesShowingTheErrorView() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Jobs.loggedOut();
        SystemMsgActivity failed = Jobs.start(SystemMsgActivity.class, null);
        // Logged out, the list loads two entries from the server; the wait makes sure that load is
        // over before the error state is set up.
        Jobs.waitUntil(() -> failed.getList().size() == 2);
        // Clearing the list and showing the error view put the page in the state the reconnect is
        // expected to recover.
        failed.getList().clear();
        failed.showErrorView();
        assertFalse(failed.findViewById(R.id.recycler_view).isShown());

        // With every network removed there is no active network, so the broadcast reads as a loss
        // of connection.
        shadowOf(cm).clearAllNetworks();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Jobs.idle(100);
        assertEquals("网络似乎不畅...", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info)).getText().toString());
        // Still empty: going offline does not trigger a reload.
        assertEquals(0, failed.getList().size());

        // Cleared so that shownToastCount counts only toasts after the reconnect.
        ShadowToast.reset();
        Network wifi = ShadowNetwork.newInstance(1);
        shadowOf(cm).addNetwork(wifi, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The list refilling to two entries shows that the reconnect broadcast reloaded the page.
        Jobs.waitUntil(() -> failed.getList().size() == 2);
        assertTrue(failed.findViewById(R.id.recycler_view).isShown());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
