// Stand-in for the old WeChat SDK package (com.tencent.mm.sdk): its PayReq is the served opensdk's, so IWXAPI.sendReq takes it.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}
