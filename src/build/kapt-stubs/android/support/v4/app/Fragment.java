package android.support.v4.app;

/** Seen by kapt only: arouter-compiler looks this type up while it sorts @Route classes. */
public class Fragment {}
