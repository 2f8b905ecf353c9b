// Stand-in for the Baidu map SDK's marker image: markers are not drawn, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor(int resourceId) {
    }
}
