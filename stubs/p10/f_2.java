// Stand-in for OkHttp's Callback (shrunk name p10.f_2): told once whether a call failed or answered.
package p10;

import java.io.IOException;

public interface f_2 {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, e0_2 response) throws IOException;
}
