package com.belsario.filedownload;

public final class R {
}
