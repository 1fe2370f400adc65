/*
 * Renders a text string as a JPEG image for a verification challenge. It paints a white
 * background, then 128 small rounded squares in one random muted colour, then each upper-cased
 * character in its own random colour, scale and rotation. generateDefaultImage passes the static
 * 200 by 100 size and 60-point font size to generateImage. All randomness comes from one shared
 * Random, and the encoded bytes are written to the caller's stream.
 */
package com.solrobex.arch.xhutils.captcha;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 验证码生成工具包
 */
public class CaptchaUtils {

    private static int WIDTH = 200;
    private static int HEIGHT = 100;
    private static int FONT_SIZE = 60;
    /**
     * A single Random shared by every call supplies the noise positions, the colours, the scales
     * and the angles.
     */
    private static Random RANDOM = new Random();
    /**
     * This is only a base font: generateImage derives a copy at the requested size for each
     * character, so the size given here has no effect on the output.
     */
    private static Font FONT_DEFAULT = new Font("PingFang Bold", Font.BOLD, FONT_SIZE);
    private static Color BG_COLOR = new Color(255, 255, 255);
    private static Shape BG = new Rectangle2D.Double(0.0D, 0.0D, WIDTH, HEIGHT);

    /**
     * 生成默认图片
     *
     * @param out  输出流
     * @param text 生成的文本信息
     * @throws IOException 如果与响应有关的任何错误都有可能抛出此异常
     */
    public static void generateDefaultImage(OutputStream out, String text)
            throws IOException {
        generateImage(out, text, WIDTH, HEIGHT, FONT_SIZE);
    }

    /**
     * 生成一个带指定参数的图片
     *
     * @param out       输出流
     * @param text      生成的文本信息
     * @param width     图片宽度
     * @param height    图片高度
     * @param font_size 字体大小
     * @throws IOException 如果与响应有关的任何错误都有可能抛出此异常
     */
    public static void generateImage(OutputStream out, String text, int width,
                                     int height, int font_size) throws IOException {
        BufferedImage image = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = (Graphics2D) image.getGraphics();
        graphics.setColor(BG_COLOR);
        // The fill covers the requested width and height rather than the static BG shape, so
        // custom sizes also get a fully white background.
        graphics.fill(new Rectangle2D.Double(0.0D, 0.0D, width, height));

        // All noise squares share this one colour, with each channel picked from 150 to 179.
        graphics.setColor(getRandomColor(150, 180));
        // Each square is 10 by 10 with corner arcs of 10, and its top-left corner can fall
        // anywhere in the image, so squares near the right or bottom edge are clipped.
        for (int i = 0; i < 128; i++) {
            RoundRectangle2D.Double round = new RoundRectangle2D.Double(RANDOM
                    .nextInt(width), RANDOM.nextInt(height), 10.0D, 10.0D, 10.0D,
                    10.0D);
            graphics.fill(round);
        }

        char[] chars = text.toUpperCase().toCharArray();
        for (int i = 0; i < chars.length; i++) {

            graphics.setFont(FONT_DEFAULT.deriveFont((float) font_size));
            graphics.setColor(getRandomColor(100, 180));
            AffineTransform trans = new AffineTransform();
            // nextFloat gives a value from 0.8 up to 1.8, which is then clamped to 1.0, so the
            // scale lies between 0.8 and 1.0 and is exactly 1.0 about 80% of the time.
            float size = 0.8F + RANDOM.nextFloat();
            if (size > 1.0F) {
                size = 1.0F;
            }
            trans.scale(size, size);
            // The transform is rebuilt for each character, so rotations never accumulate. The
            // angle is a random fraction of the constant with a random sign. The pivot uses
            // integer division: with the defaults and 4 characters, 200 / 4 * 2 + 30 gives x = 130
            // for the third character, and y = 50.
            trans.rotate(
                    RANDOM.nextDouble() * 0.7853981633974483D * (RANDOM
                            .nextBoolean() ? 1 : -1), width
                            / text.length() * i + font_size / 2, height / 2);
            graphics.setTransform(trans);
            // With the defaults and 4 characters, (200 - 10) / 4 = 47, so the characters start at
            // x = 5, 52, 99 and 146. The baseline is 50 + 30 - 10 = 70.
            graphics
                    .drawChars(chars, i, 1, (width - 10 - 0)
                                    / text.length() * i + 5, height / 2
                                    + (font_size / 2) - 10);
        }
        graphics.dispose();

        ImageIO.write(image, "JPEG", out);
    }

    /**
     * Each channel is fc + nextInt(bc - fc), so it lies from fc up to bc - 1, and both bounds are
     * first capped at 255. After capping, bc must still be greater than fc, because nextInt throws
     * IllegalArgumentException when its bound is zero or negative.
     */
    private static Color getRandomColor(int fc, int bc) {
        if (fc > 255) {
            fc = 255;
        }
        if (bc > 255) {
            bc = 255;
        }
        int r = fc + RANDOM.nextInt(bc - fc);
        int g = fc + RANDOM.nextInt(bc - fc);
        int b = fc + RANDOM.nextInt(bc - fc);
        return new Color(r, g, b);
    }
}
