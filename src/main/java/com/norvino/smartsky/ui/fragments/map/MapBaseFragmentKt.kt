package com.norvino.smartsky.ui.fragments.map
