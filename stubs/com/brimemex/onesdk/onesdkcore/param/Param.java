/* Stand-in for the OneSDK core, the host that loads this plug-in: only what the channel calls or overrides. */
package com.brimemex.onesdk.onesdkcore.param;

/** One configuration item that a ConfigReader reads for the channel. */
public class Param {
}
