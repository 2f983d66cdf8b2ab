// Stand-in for the vivo union SDK (not served anywhere): the answer of its exit dialog.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
