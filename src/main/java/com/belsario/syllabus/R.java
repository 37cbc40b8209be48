package com.belsario.syllabus;

public final class R {
}
