/*
 * On each broadcast it increments a stored counter, and on the per-minute time tick it also
 * fetches the strategy configuration through HttpAdsManager on an OkHttp background thread. When a
 * returned record's name differs from the one saved in AdsPrefers, it resets the stored
 * interstitial and reward limits, channels and counters, then writes that record's strategy
 * entries. All state is kept in AdsPrefers, so the receiver holds no fields and each broadcast
 * starts fresh.
 */
package com.priletec.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dranonix.AppHolder;
import com.dranonix.AnalyticsTracker;
import com.mitavio.sdk.utils.AdLog;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpBroadCastReceiver extends BroadcastReceiver {

    /**
     * Only enqueues the request and returns at once; the callback later writes preferences using
     * the captured context.
     */
    private void getOperateConfig(Context context) throws IOException {

        AbstractMap<String, String> params = new LinkedHashMap<>();
        params.put("packageName", AppHolder.getPackageName());

        // The distinct id is passed under the key "distinctid", the spelling HttpAdsManager looks
        // for when building the URL.
        String distinctId = AnalyticsTracker.getInstance().getDistinctId();

        params.put("distinctid", distinctId);
        HttpAdsManager.getSingleInstance().getApi(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ads", "onRequestReYunEvent异常" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Non-2xx responses and missing bodies are ignored without logging.
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        AdLog.getSingleton().LogE("精细化运营配置获取 Response == " + result);
                        JSONObject object = new JSONObject(result);
                        // A missing "records" array or wrongly typed field throws JSONException,
                        // which the catch below logs.
                        JSONArray records = object.getJSONArray("records");
                        if (records.length() > 0) {
                            for (int i = 0; i < records.length(); i++) {
                                JSONObject record = records.getJSONObject(i);
                                String recordNum = record.getString("name");
                                // Settings are rewritten only when the name changes, so later
                                // ticks with an unchanged config leave counters running. Each
                                // record is compared with the name stored just before it, so with
                                // records named A then B, both are applied and B is applied last.
                                if (!recordNum.equals(AdsPrefers.getRecordName(context))) {
                                    AdsPrefers.setRecordName(context,recordNum);

                                    // Defaults of "9999" and an empty channel are written first,
                                    // so a type missing from the new strategy keeps them, and both
                                    // counters restart at 0.
                                    AdsPrefers.addIntercount(context, "9999");
                                    AdsPrefers.addInter_cnl(context, "");
                                    AdsPrefers.addRewardcount(context, "9999");
                                    AdsPrefers.addreward_cnl(context, "");
                                    AdsPrefers.putInt("interCount", 0, context);
                                    AdsPrefers.putInt("rewardCount", 0, context);


                                    // Entries of type "inter" or "reward" set that type's count
                                    // and channel; any other type is skipped.
                                    JSONArray strategy = record.getJSONArray("strategy");

                                    for (int j = 0; j < strategy.length(); j++) {
                                        JSONObject o = (JSONObject) strategy.get(j);
                                        if (o != null) {
                                            String type = o.getString("type");
                                            if (type.equals("inter")) {
                                                String count = o.getString("count");
                                                String channel = o.getString("channel");
                                                AdsPrefers.addIntercount(context, count);
                                                AdsPrefers.addInter_cnl(context, channel);
                                            } else if (type.equals("reward")) {
                                                String count = o.getString("count");
                                                String channel = o.getString("channel");
                                                AdsPrefers.addRewardcount(context, count);
                                                AdsPrefers.addreward_cnl(context, channel);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("ads", "精细化运营配置请求异常 msg == " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Read only for the log line; the counter is re-read below before it is incremented.
        int sendNum = AdsPrefers.getInt("sendNum", 0, context);

        String action = intent.getAction();
        AdLog.getSingleton().LogE("onReceive" + action + sendNum);
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime.
        if (action.equals(Intent.ACTION_TIME_TICK)) {
            try {
                getOperateConfig(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The counter rises for every broadcast action, not only time ticks, and is stored before
        // the request has completed.
        int number = AdsPrefers.getInt("sendNum", 0, context);
        number += 1;
        AdsPrefers.putInt("sendNum", number, context);

    }
}
