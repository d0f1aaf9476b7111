/*
 * The editor's photo filters (library "photoeditor"), called by PhotoProcessing.applyFilter.
 * Pixels are non-premultiplied ARGB ints, as Bitmap.getPixels gives them; alpha is kept.
 * Filter numbers are the positions in the filter strip (FilterRegistry): 0 ORIGINAL leaves the
 * pixels as they are.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

enum { ORIGINAL, INSTAFIX, ANSEL, TESTINO, XPRO, RETRO, BACKNWHITE, SEPIA, CYANO, GEORGIA,
		SAHARA, HDR };

static int clamp(int v) {
	return v < 0 ? 0 : (v > 255 ? 255 : v);
}

static int luma(int r, int g, int b) {
	return (299 * r + 587 * g + 114 * b + 500) / 1000;
}

/* Contrast around mid grey, k in 1/100ths (100 = unchanged). */
static int contrast(int c, int k) {
	return clamp((c - 128) * k / 100 + 128);
}

/* S-shaped curve (smoothstep): darker shadows, brighter highlights. */
static int scurve(int c) {
	double x = c / 255.0;
	return clamp((int) (255.0 * x * x * (3.0 - 2.0 * x) + 0.5));
}

/* Moves a channel towards the luminance: keep is the share of colour left, in 1/100ths. */
static int desat(int c, int y, int keep) {
	return y + (c - y) * keep / 100;
}

/* Stretches each channel so that its darkest value becomes 0 and its brightest 255. */
static void autoLevels(uint32_t *px, int n) {
	int lo[3] = { 255, 255, 255 }, hi[3] = { 0, 0, 0 };
	for (int i = 0; i < n; i++) {
		for (int c = 0; c < 3; c++) {
			int v = (px[i] >> (16 - 8 * c)) & 0xff;
			if (v < lo[c]) lo[c] = v;
			if (v > hi[c]) hi[c] = v;
		}
	}
	for (int i = 0; i < n; i++) {
		uint32_t out = px[i] & 0xff000000u;
		for (int c = 0; c < 3; c++) {
			int shift = 16 - 8 * c;
			int v = (px[i] >> shift) & 0xff;
			if (hi[c] > lo[c]) v = (v - lo[c]) * 255 / (hi[c] - lo[c]);
			out |= (uint32_t) v << shift;
		}
		px[i] = out;
	}
}

/* Local contrast: each channel moves away from a 5x5 box blur of itself by the same amount. */
static void hdr(uint32_t *px, int w, int h) {
	uint32_t *src = malloc((size_t) w * h * sizeof(uint32_t));
	if (src == NULL) return;
	for (int i = 0; i < w * h; i++) src[i] = px[i];
	for (int y = 0; y < h; y++) {
		for (int x = 0; x < w; x++) {
			int sum[3] = { 0, 0, 0 }, count = 0;
			for (int yy = y - 2; yy <= y + 2; yy++) {
				for (int xx = x - 2; xx <= x + 2; xx++) {
					if (yy < 0 || yy >= h || xx < 0 || xx >= w) continue;
					uint32_t p = src[yy * w + xx];
					sum[0] += (p >> 16) & 0xff;
					sum[1] += (p >> 8) & 0xff;
					sum[2] += p & 0xff;
					count++;
				}
			}
			uint32_t p = src[y * w + x], out = p & 0xff000000u;
			for (int c = 0; c < 3; c++) {
				int shift = 16 - 8 * c;
				int v = (p >> shift) & 0xff;
				out |= (uint32_t) clamp(2 * v - sum[c] / count) << shift;
			}
			px[y * w + x] = out;
		}
	}
	free(src);
}

/* The filters that change each pixel on its own. */
static uint32_t pointFilter(uint32_t p, int filter) {
	int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
	int y = luma(r, g, b);
	switch (filter) {
	case ANSEL: /* high-contrast black and white */
		r = g = b = contrast(y, 160);
		break;
	case TESTINO: /* warm, high contrast */
		r = contrast(r, 135) * 110 / 100;
		g = contrast(g, 135);
		b = contrast(b, 135) * 85 / 100;
		break;
	case XPRO: /* cross-processed: steep red and green curves, blue flattened and lifted */
		r = scurve(r);
		g = scurve(g);
		b = 48 + b * 70 / 100;
		break;
	case RETRO: /* faded warm: less colour, lifted blacks, dimmed whites, a warm cast */
		r = desat(r, y, 70) * 70 / 100 + 50;
		g = desat(g, y, 70) * 70 / 100 + 40;
		b = desat(b, y, 70) * 70 / 100 + 25;
		break;
	case BACKNWHITE:
		r = g = b = y;
		break;
	case SEPIA: {
		int sr = (393 * r + 769 * g + 189 * b) / 1000;
		int sg = (349 * r + 686 * g + 168 * b) / 1000;
		b = (272 * r + 534 * g + 131 * b) / 1000;
		r = sr;
		g = sg;
		break;
	}
	case CYANO: /* cyanotype: monochrome from Prussian blue to pale cyan */
		r = y * 60 / 100;
		g = 20 + y * 85 / 100;
		b = 50 + y * 80 / 100;
		break;
	case GEORGIA: /* warm and soft: lower contrast, brighter, a warm cast */
		r = contrast(r, 80) * 108 / 100 + 20;
		g = contrast(g, 80) + 15;
		b = contrast(b, 80) * 92 / 100 + 10;
		break;
	case SAHARA: /* washed-out colour with a yellow cast */
		r = desat(r, y, 45) + 20;
		g = desat(g, y, 45) + 15;
		b = desat(b, y, 45) * 85 / 100;
		break;
	}
	return (p & 0xff000000u) | (uint32_t) clamp(r) << 16 | (uint32_t) clamp(g) << 8
			| (uint32_t) clamp(b);
}

JNIEXPORT void JNICALL Java_com_student_student_camera_photoeditor_PhotoProcessing_applyFilter(
		JNIEnv *env, jclass cls, jintArray pixels, jint width, jint height, jint filter) {
	jint *data = (*env)->GetIntArrayElements(env, pixels, NULL);
	uint32_t *px = (uint32_t *) data;
	int n = width * height;
	if (data == NULL) return;
	if (filter == INSTAFIX) {
		autoLevels(px, n);
	} else if (filter == HDR) {
		hdr(px, width, height);
	} else if (filter > ORIGINAL && filter < HDR) {
		for (int i = 0; i < n; i++) px[i] = pointFilter(px[i], filter);
	}
	(*env)->ReleaseIntArrayElements(env, pixels, data, 0);
}
