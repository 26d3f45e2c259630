/*
 * Carries a mode number; isDisplay treats mode 2 as a display request.
 */
package DalneRo;

class FormatRequest {
    int mode;

    FormatRequest(int mode) {
        this.mode = mode;
    }

    static boolean isDisplay(FormatRequest request) {
        return request.mode == 2;
    }
}
