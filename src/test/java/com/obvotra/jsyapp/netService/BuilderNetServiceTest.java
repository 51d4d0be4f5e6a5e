/*
 * Checks that MainService and MainServiceQy requests reach the local server and that their
 * outcomes come back through ComResultListener. A dynamic proxy implements Viewable: it records
 * each showToast call's last argument as an event and returns a real Robolectric activity for
 * getTargetActivity, and null for every other method. Three calls are fired without waiting, and
 * the test then polls until three events have arrived. Success callbacks and error toasts
 * therefore land in one list whose order is not asserted.
 */
package com.obvotra.jsyapp.netService;

import android.app.Activity;

import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LoginModel;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

/**
 * MainService and MainServiceQy calls go through BuilderNetService / BuilderNetServiceQY to the
 * server stand-in: answers come back through the listener, errors as the stand-in's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BuilderNetServiceTest {
    /**
     * A fresh server is started before each test and stopped after it.
     */
    private StandInServer server;
    /**
     * Listener callbacks add to this list while the test thread polls its size. A copy-on-write
     * list lets both touch it without locking.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Viewable view;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = (Viewable) Proxy.newProxyInstance(Viewable.class.getClassLoader(), new Class<?>[]{Viewable.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showToast")) {
                        // Taking the last argument records the toast text whatever other arguments
                        // showToast is given.
                        events.add("toast " + args[args.length - 1]);
                    }
                    return method.getName().equals("getTargetActivity") ? activity : null;
                });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void callsReachTheStandInAndAnswersReachTheListener() {
        // No login answer is queued, yet success must report user_cenid 10001, so the server
        // answers newappLogin on its own.
        new MainService(view).postLogin("13800000000", "secret", new ComResultListener<LoginModel>(view) {
            @Override
            public void success(LoginModel bean) {
                events.add("login " + bean.getData().getUser_cenid());
            }
        });
        // allTongxunluList has no queued answer, so the server replies with an error. The listener
        // turns that error into a toast carrying the server's message.
        new MainService(view).postallTongxunluList("10001", new ComResultListener<TxlModel>(view) {
            @Override
            public void success(TxlModel bean) {
                events.add("txl");
            }
        });
        // The Qy service's path carries the qy/v1/ prefix, so its answer must be queued and looked
        // up under the full path.
        server.give("qy/v1/delFoodsGoods", "{\"code\":1,\"msg\":\"ok\"}");
        new MainServiceQy(view).delFoodsGoods("7", new ComResultListener<BaseBean>(view) {
            @Override
            public void success(BaseBean bean) {
                events.add("qy " + bean.getMsg());
            }
        });
        StandInServer.idleUntil(() -> events.size() == 3);

        assertEquals(true, events.contains("login 10001"));
        assertEquals(true, events.contains("toast stand-in: no data for allTongxunluList"));
        assertEquals(true, events.contains("qy ok"));
        StandInServer.Request login = server.request("newappLogin");
        assertEquals("POST", login.method);
        assertEquals("13800000000", login.form.get("login"));
        assertEquals("secret", login.form.get("password"));
        // The login request is a POST whose form holds the credentials and whose user-id header is
        // 1.
        assertEquals("1", login.headers.get("user-id"));
        assertEquals("7", server.request("qy/v1/delFoodsGoods").form.get("goods_id"));
    }
}
