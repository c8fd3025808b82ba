// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.comm.compliance;

/**
 * An app's own confirmation before a download ad starts downloading. Placeholder ads download
 * nothing, so nothing is ever asked of it.
 */
public interface DownloadConfirmListener {
}
