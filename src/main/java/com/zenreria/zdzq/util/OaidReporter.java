/*
 * Chains three asynchronous steps: UMConfigure.getOaid delivers the OAID to a callback, the
 * callback starts a thread that fetches the public IP from AdConfig.ipLookupUrl with OkHttp, and
 * the JSON reply is parsed into IpInfo before the report request is built and sent through r.k.
 * Nothing is returned to the caller, and a failure at any step only ends that step.
 */
package com.zenreria.zdzq.util;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.entity.CancelModel;
import com.zenreria.zdzq.entity.IpInfo;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import com.google.gson.Gson;

import e.a.a.g.a;

import h.f.i.r;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OaidReporter {

    /**
     * Fetches the OAID, then looks up the public IP and posts both, along with channel, package
     * and local address, to api/addIp on the report server (both addresses are AdConfig settings).
     */
    public static void reportOaid() {
        UMConfigure.getOaid(App.getInstance(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oAid) {
                // A new client is created for each callback.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(AdConfig.ipLookupUrl)
                        .build();

                // execute() blocks until the reply arrives, so the lookup runs on its own thread
                // instead of the callback's.
                new Thread(() -> {
                    // try-with-resources closes the response on every path.
                    try (Response response = client.newCall(request).execute()) {
                        // A failed reply, or one without a body, sends no report.
                        if (response.isSuccessful() && response.body() != null) {
                            String jsonData = response.body().string();
                            Gson gson = new Gson();
                            IpInfo ipInfo = gson.fromJson(jsonData, IpInfo.class);

                            // The localIp field carries the public address from the lookup, while
                            // privateIp carries the Wi-Fi address from AppUtils.getLocalIp.
                            r.k(AdConfig.reportBaseUrl + "api/addIp")
                                    .e("channel", App.getInstance().getString(R.string.channel))
                                    .e("packageName", App.getInstance().getPackageName())
                                    .e("localIp", ipInfo.getIp())
                                    .e("privateIp", AppUtils.getLocalIp(App.getInstance()))
                                    .e("oAid", oAid)
                                    .e("isCollect", AdConfig.isCollect)
                                    .e("mark", "网络测试")
                                    .b(CancelModel.class)
                                    .a(new a<CancelModel>() {
                                        // The reply, completion and error callbacks are all empty,
                                        // so the report's outcome has no effect in the app.
                                        @Override
                                        public void d(CancelModel model) {
                                        }

                                        @Override
                                        public void onComplete() {
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup, the parsing or the report setup is
                        // printed, and the thread ends without retrying.
                        e.printStackTrace();
                    }
                }).start();
            }
        });
    }
}
