/*
 * Receives WeChat's callbacks: the launching or newer intent is passed to the SDK, which calls
 * onReq or onResp, and the activity closes itself after either one.
 */
package com.valdato.hyrealtimebus.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valdato.libcommon.entity.Event
import com.valdato.libcommon.entity.WxAuthEventMessage
import com.valdato.libcommon.utils.EventBusUtils

/**
 * 微信回调页：WeChat opens it with the answer to the login request; an authorised login hands its
 * code to the login page (event 4233).
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument turns on WeChat's signature check for this app id.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // handleIntent returns false for an intent it cannot read, and the screen then closes at
        // once.
        if (!wxApi.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the newer intent so that later getIntent calls see it instead of the first one.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only a successful SendAuth reply sends its code; a cancelled or denied login, or any
        // other reply type, just closes the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.sendEvent(Event(4233, WxAuthEventMessage(data = resp.code)))
        }
        finish()
    }
}
