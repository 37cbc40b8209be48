package com.belsario.syllabus;

public final class R$integer {
    public static final int num_cols = 2131296256;
}
