/*
 * Holds one touch sample: an action code and its x, y position.
 */
package com.lanmerix.wc2CM;

class _list_touch {
	int event_action;
	float point_x;
	float point_y;
}
