// Stand-in for the Facebook SDK: its sign-in service can't be reached here.
package com.facebook;

public class GraphResponse {
}
