// Stand-in for the WeChat OpenSDK's WXAPIFactory. WeChat (a sign-in service) can't run here: a sign-in
// request is answered at once as if the user had agreed in WeChat, by opening the app's
// <package>.wxapi.WXEntryActivity with an auth code, the way WeChat calls an app back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    private static final String EXTRA_CODE = "wx_stand_in_auth_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registered == null) {
                    return false;
                }
                if (req instanceof SendAuth.Req) {
                    Intent answer = new Intent()
                            .setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity")
                            .putExtra(EXTRA_CODE, "wxcode_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(answer);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String code = intent == null ? null : intent.getStringExtra(EXTRA_CODE);
                if (code == null) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = code;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
