package com.netflix.msl.client.c;

import java.util.List;
import java.util.Map;

public interface AuthFailureError {
    void AuthFailureError(Map<String, List<String>> map);
}
