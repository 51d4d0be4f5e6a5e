// Stand-in for the zpSDK Bluetooth label printer driver (zpSDK.zpSDK.zpBluetoothPrinter). No
// printer can be reached here: connect() fails, and the drawing calls have nothing to draw on.
package zpSDK.zpSDK;

import android.content.Context;
import android.graphics.Bitmap;

public class zpBluetoothPrinter {

    public zpBluetoothPrinter(Context context) {
    }

    public boolean connect(String address) {
        return false;
    }

    public void disconnect() {
    }

    public void pageSetup(int pageWidth, int pageHeight) {
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
    }

    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
    }

    public void print(int horizontal, int skip) {
    }
}
