// Stand-in for the old WeChat SDK package (com.tencent.mm.sdk): its SendAuth.Req is the served opensdk's, so IWXAPI.sendReq takes it.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends com.tencent.mm.opensdk.modelmsg.SendAuth.Req {
    }
}
