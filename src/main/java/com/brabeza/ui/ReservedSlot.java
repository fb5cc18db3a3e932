package com.brabeza.ui;

class ReservedSlot {
}
