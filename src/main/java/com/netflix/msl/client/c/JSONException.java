package com.netflix.msl.client.c;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface JSONException
{
    OutputStream AuthFailureError() throws IOException;
    
    void JSONException();
    
    InputStream NetworkError() throws IOException;
    
    Map<String, List<String>> values();
}
