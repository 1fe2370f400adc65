/*
 * Script of the question stems shown in a WebView (StemWebView): it passes the student's taps and
 * typing to the app's bridge "getJavaScriptImpl" and draws the blanks' state.
 */
function bridge() {
    return window.getJavaScriptImpl;
}

/* A numbered handwriting blank was tapped. */
function jsButtonClick(qIndex, index, event) {
    if (event) {
        event.stopPropagation();
    }
    if (bridge()) {
        bridge().buttonClick(qIndex, index);
    }
}

/* The question outside any blank was tapped. */
function jsDivClick(qIndex) {
    if (bridge()) {
        bridge().divClick(qIndex);
    }
}

/* A keyboard blank (id answerSpan<keyboardIndex><index>) was typed into. */
function jsKeyboardDoing(keyboardIndex, index) {
    var input = document.getElementById('answerSpan' + keyboardIndex + index);
    if (input && bridge()) {
        bridge().keyboardDoing(keyboardIndex, index, input.innerText);
    }
}

/*
 * Colours the numbered blank (button data = index + 1): the selected one green, an answered one
 * grey, an unanswered one dark grey with "?". state: 0 answered, -1 not.
 */
function updateBackgroundImage(selectedIndex, index, state) {
    var buttons = document.querySelectorAll('#questionData button');
    for (var i = 0; i < buttons.length; i++) {
        var button = buttons[i];
        if (parseInt(button.getAttribute('data'), 10) !== index + 1) {
            continue;
        }
        if (index === selectedIndex) {
            button.style.color = '#fff';
            button.style.backgroundColor = '#32b48c';
            button.innerText = index + 1;
        } else if (state === 0) {
            button.style.color = '#999999';
            button.style.backgroundColor = '#c8c8c8';
            button.innerText = index + 1;
        } else {
            button.style.color = '#fff';
            button.style.backgroundColor = '#888888';
            button.innerText = '?';
        }
    }
}

/* The chosen options of a choice (several when data > 1) or the T/F of a judge question. */
function selectedAnswer(group) {
    var answer = '';
    $(group).find('.btn.active').each(function () {
        answer += $(this).attr('data');
    });
    return answer;
}

$(function () {
    $('.choice').each(function (index) {
        var group = this;
        var multiple = parseInt($(group).attr('data'), 10) > 1;
        $(group).find('.btn').click(function (event) {
            event.stopPropagation();
            if (multiple) {
                $(this).toggleClass('active');
            } else {
                $(group).find('.btn').not(this).removeClass('active');
                $(this).addClass('active');
            }
            if (bridge()) {
                bridge().choiceClick(0, index, selectedAnswer(group));
            }
        });
    });
    $('.judge').each(function (index) {
        var group = this;
        $(group).find('.btn').click(function (event) {
            event.stopPropagation();
            $(group).find('.btn').not(this).removeClass('active');
            $(this).addClass('active');
            if (bridge()) {
                bridge().judgeClick(0, index, selectedAnswer(group));
            }
        });
    });
    if (window.MathQuill) {
        var MQ = MathQuill.getInterface(2);
        $('.mathquill-embedded-latex').each(function () {
            MQ.StaticMath(this);
        });
    }
});
