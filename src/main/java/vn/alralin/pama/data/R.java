package vn.alralin.pama.data;

public final class R {
    private R(){

    }
}
