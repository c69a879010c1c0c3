/*
 * Stand-in for the ZY reader vendor's photo decoding server (com.rennevik.util.CardDecodeClient:
 * POST http://<reader server>:8090/CardDecode/card/decode with the form field base64=<the card's 1024-byte photo>,
 * answering the base64 of an image), which can't be had. It can't decode the card's photo format: it draws the
 * 1024 bytes as a 32x32 grey PNG, so each card gets its own picture. It serves on 127.0.0.1; the system property
 * "electronsgin.zy" points the reader (read.ZYTXToolUtil) at this host.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Base64;

import javax.imageio.ImageIO;

public class CardDecodeServer {
    private final HttpServer http;

    public CardDecodeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/CardDecode/card/decode", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] photo = Base64.getDecoder().decode(StandInServer.form(exchange).get("base64"));
                BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_BYTE_GRAY);
                for (int i = 0; i < 1024 && i < photo.length; i++) {
                    int grey = photo[i] & 0xFF;
                    image.setRGB(i % 32, i / 32, grey << 16 | grey << 8 | grey);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                StandInServer.answer(exchange, Base64.getEncoder().encodeToString(png.toByteArray()));
            }
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }
}
