// Stand-in for B4A's OkHttpUtils2 service module (not served by any registry); the app only names its type.
package com.solrovik.bubbletap;

public class httputils2service {
}
